/*
 * Stand-in for the MATLAB Runtime's Java API (see README): only what the loading package calls.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * An output of a MATLAB function, held as Octave's display of the value. Serializable, so that
 * outputs travel back over RMI.
 */
public class MWArray implements java.io.Serializable
{
    private final String fDisplay;

    /**
     * Holds display text only, unlike the Runtime's MWArray, whose data can be read back.
     */
    public MWArray(String display)
    {
        fDisplay = display;
    }

    @Override
    public String toString()
    {
        return fDisplay;
    }
}
