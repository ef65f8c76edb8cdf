/*
 * Stand-in for the MATLAB Runtime's Java API (see README): only what the loading package calls.
 */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * The name of a component's MATLAB function and how many outputs and inputs it takes.
 */
public class MWFunctionSignature
{
    final int fMaxOutputs;
    final boolean fHasVarargout;
    final String fFunctionName;
    final int fMinInputs;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String functionName,
                               int minInputs, boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fHasVarargout = hasVarargout;
        fFunctionName = functionName;
        fMinInputs = minInputs;
    }
}
