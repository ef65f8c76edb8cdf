/*
 * Stand-in for the MATLAB Runtime's Java API (see README): only what the loading package calls.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * The archive bundled as resources beside a class, read through its class loader.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> componentClass)
    {
        fClass = componentClass;
    }

    @Override
    public byte[] read(String fileName) throws IOException
    {
        try (InputStream in = fClass.getResourceAsStream(fileName)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
