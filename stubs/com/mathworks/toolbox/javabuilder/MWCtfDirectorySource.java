/*
 * Stand-in for the MATLAB Runtime's Java API (see README): only what the loading package calls.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The archive as the files of a folder.
 */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    @Override
    public byte[] read(String fileName) throws IOException
    {
        File file = new File(fPath, fileName);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }
}
