/*
 * Stand-in for the MATLAB Runtime's Java API (see README): only what the loading package calls.
 * It runs the component's MATLAB functions with GNU Octave's octave-cli, one process a call.
 */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWArray;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

/**
 * A runtime instance of one component: it runs the functions of the component's archive.
 */
public class MWMCR implements Disposable
{
    private final MWCtfSource fCtfSource;
    private final File fExtractFolder;
    private volatile boolean fDisposed;

    private MWMCR(MWCtfSource ctfSource, File extractFolder)
    {
        fCtfSource = ctfSource;
        fExtractFolder = extractFolder;
    }

    public static MWMCR newInstance(MWComponentOptions componentOptions, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
            throws MWException
    {
        return new MWMCR(componentOptions.getCtfSource(),
                         componentOptions.getExtractLocation().getFolder(componentId));
    }

    /**
     * @return The inputs as the list that <code>invoke</code> takes.
     * @exception MWException There are fewer inputs than the function needs.
     */
    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature) throws MWException
    {
        if (rhs.length < signature.fMinInputs) {
            throw new MWException(signature.fFunctionName + " needs at least "
                                  + signature.fMinInputs + " input(s), " + rhs.length + " given");
        }
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function with the arguments as strings and no outputs, as a program.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(Collections.emptyList(), Arrays.asList(args), signature);
    }

    /**
     * Calls the function with the inputs of <code>rhs</code> and sets each of its outputs into
     * <code>lhs</code> at its index, one for each place of <code>lhs</code>.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime instance has been disposed");
        }
        if (lhs.size() > signature.fMaxOutputs && !signature.fHasVarargout) {
            throw new MWException(signature.fFunctionName + " gives at most "
                                  + signature.fMaxOutputs + " output(s), " + lhs.size() + " asked");
        }
        try {
            String fileName = signature.fFunctionName + ".m";
            byte[] code = fCtfSource.read(fileName);
            if (code == null) {
                throw new MWException(fileName + " is not in the component's archive");
            }
            fExtractFolder.mkdirs();
            Files.write(new File(fExtractFolder, fileName).toPath(), code);

            File work = Files.createTempDirectory("mwmcr").toFile();
            try {
                StringBuilder script = new StringBuilder("addpath(" + value(fExtractFolder.getPath()) + "); ");
                StringJoiner outputs = new StringJoiner(",", "[", "] = ");
                for (int i = 0; i < lhs.size(); i++) {
                    outputs.add("o" + i);
                }
                if (!lhs.isEmpty()) {
                    script.append(outputs);
                }
                StringJoiner inputs = new StringJoiner(",", signature.fFunctionName + "(", ");");
                for (Object input : rhs) {
                    inputs.add(value(input));
                }
                script.append(inputs);
                for (int i = 0; i < lhs.size(); i++) {
                    script.append(" f = fopen(" + value(new File(work, "o" + i).getPath())
                                  + ", 'w'); fdisp(f, o" + i + "); fclose(f);");
                }

                File errors = new File(work, "stderr");
                Process octave = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--eval", script.toString())
                    .redirectError(errors).start();
                octave.getInputStream().transferTo(System.out);
                // Octave 7 writes an error line to stderr as it exits even after a call that
                // succeeded, so only the exit code tells success.
                if (octave.waitFor() != 0) {
                    throw new MWException(Files.readAllLines(errors.toPath()).stream()
                        .filter(line -> line.startsWith("error: ")).findFirst()
                        .map(line -> line.substring("error: ".length()))
                        .orElse("octave-cli failed"));
                }
                for (int i = 0; i < lhs.size(); i++) {
                    lhs.set(i, new MWArray(Files.readString(new File(work, "o" + i).toPath())));
                }
            } finally {
                for (File file : work.listFiles()) {
                    file.delete();
                }
                work.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }

    /**
     * Ends this instance: a call on it after that is an MWException.
     */
    @Override
    public void dispose()
    {
        // Only sets a flag and leaves the extracted files in place, whereas the Runtime's dispose
        // releases the runtime instance.
        fDisposed = true;
    }

    // An input as Octave source: a String as a character array, a Number as a number.
    private static String value(Object input) throws MWException
    {
        // Only String and Number inputs are taken here; the Runtime's Java API also converts Java
        // arrays.
        if (input instanceof String) {
            return "'" + ((String) input).replace("'", "''") + "'";
        }
        if (input instanceof Number) {
            return input.toString();
        }
        throw new MWException("Unsupported input: " + input);
    }
}
