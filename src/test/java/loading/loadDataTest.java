/*
 * Checks the loading component through every way it is called: as a program, through its three
 * loading call forms, with a folder or options choosing the archive, after dispose, on failing
 * calls, and through the remote example run as a separate process. A data file written once before
 * the tests gives every test the same input, and DISPLAY is the text each successful call must
 * return for it. Tests that change System.out and System.err restore them in a finally block, so
 * later tests print normally.
 */
package loading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class loadDataTest
{
    /**
     * Octave's fdisp text for the 2-by-3 matrix that the data file holds.
     */
    private static final String DISPLAY = "   1   2   3\n   4   5   6\n";

    /**
     * A static TempDir is one folder shared by the whole class, so writeData and the component
     * folder of componentFolderRunsItsOwnFunction live side by side in it.
     */
    @TempDir
    static Path sDir;
    private static String sFile;

    @BeforeAll
    static void writeData() throws Exception
    {
        sFile = Files.writeString(sDir.resolve("data.txt"), "1 2 3\n4 5 6\n").toString();
    }

    @Test
    void programPrintsTheDataOrTheError()
    {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(printed, true));
            System.setErr(new PrintStream(errors, true));
            loadData.main(new String[]{sFile});
            // main must report the missing file on stderr rather than throw, or the assertions
            // below would never run.
            loadData.main(new String[]{"missing.txt"});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertEquals(DISPLAY, printed.toString());
        assertTrue(errors.toString().contains("MWException: load: unable to find file missing.txt"), errors.toString());
    }

    @Test
    void eachCallFormGivesTheData() throws Exception
    {
        loadData component = new loadData();
        assertEquals(DISPLAY, component.loading(1, sFile)[0].toString());

        Object[] lhs = new Object[1];
        component.loading(lhs, new Object[]{sFile});
        assertEquals(DISPLAY, lhs[0].toString());

        // Arrays.asList gives a fixed-size list whose one null place invoke can fill with set;
        // List.of would refuse set.
        List<Object> lhsList = Arrays.asList(new Object[1]);
        component.loading(lhsList, List.of(sFile));
        assertEquals(DISPLAY, lhsList.get(0).toString());
        component.dispose();
    }

    @Test
    void componentFolderRunsItsOwnFunction() throws Exception
    {
        Path folder = Files.createDirectory(sDir.resolve("component"));
        Files.writeString(folder.resolve("loading.m"),
                          "function data = loading(filename)\ndata = -load(filename);\nend\n");
        loadData component = new loadData(folder.toString());
        assertEquals("  -1  -2  -3\n  -4  -5  -6\n", component.loading(1, sFile)[0].toString());
        component.dispose();
    }

    @Test
    void optionsWithoutArchiveUseTheBundledOneAndStayUnchanged() throws Exception
    {
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        loadData component = new loadData(options);
        assertEquals(DISPLAY, component.loading(1, sFile)[0].toString());
        assertNull(options.getCtfSource());
        component.dispose();
    }

    @Test
    void disposedInstancesRefuseCalls() throws Exception
    {
        loadData first = new loadData();
        loadData second = new loadData();
        first.dispose();
        assertThrows(MWException.class, () -> first.loading(1, sFile));
        assertEquals(DISPLAY, second.loading(1, sFile)[0].toString());
        // second was still usable, so this shows disposeAllInstances ends instances that were
        // never disposed one by one.
        loadData.disposeAllInstances();
        assertThrows(MWException.class, () -> second.loading(1, sFile));
    }

    @Test
    void errorsAreMWExceptions() throws Exception
    {
        loadData component = new loadData();
        MWException missing = assertThrows(MWException.class, () -> component.loading(1, "missing.txt"));
        assertEquals("load: unable to find file missing.txt", missing.getMessage());
        // One call gives no file and one asks for two outputs; each must fail as an MWException.
        assertThrows(MWException.class, () -> component.loading(1));
        assertThrows(MWException.class, () -> component.loading(2, sFile));
        component.dispose();
    }

    @Test
    void remoteExamplePrintsTheData() throws Exception
    {
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        // The relative paths need the project root as working directory; merging stderr puts any
        // error text into the assertion message.
        Process example = new ProcessBuilder(java, "-cp", "target/classes", "examples/RemoteLoading.java", sFile)
            .redirectErrorStream(true).start();
        String printed = new String(example.getInputStream().readAllBytes());
        assertEquals(0, example.waitFor(), printed);
        assertEquals(DISPLAY, printed);
    }
}
