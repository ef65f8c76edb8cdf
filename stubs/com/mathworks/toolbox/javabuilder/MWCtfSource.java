/*
 * Stand-in for the MATLAB Runtime's Java API (see README): only what the loading package calls.
 */
package com.mathworks.toolbox.javabuilder;

/**
 * A place the component's archive, its MATLAB function files, is read from.
 */
public interface MWCtfSource
{
    /**
     * @param fileName Name of a file of the archive, such as <code>loading.m</code>.
     * @return The file's content, or null if the archive does not hold it.
     */
    byte[] read(String fileName) throws java.io.IOException;
}
