/*
 * Stand-in for the MATLAB Runtime's Java API (see README): only what the loading package calls.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * An object holding resources that are released by <code>dispose</code>.
 */
public interface Disposable
{
    void dispose();
}
