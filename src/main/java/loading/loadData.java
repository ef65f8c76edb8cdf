package loading;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The <code>loadData</code> class wraps the MATLAB components contained in the
 * Java package <code>loading</code>. It provides access to those components
 * via standard Java method calls.
 */

public class loadData extends com.mathworks.toolbox.javabuilder.internal.MWComponentInstance<loadData>
{
    // Live instances of this component, disposed by disposeAllInstances
    //
    private static final java.util.Set<Disposable> sInstances = new java.util.HashSet<Disposable>();

    // Member functions
    //
    private static final MWFunctionSignature
        sLoadingSignature =
            new MWFunctionSignature(
            /* max_outputs = */            1,
            /* has_varargout = */          false,
            /* function_name = */          "loading",
            /* min_inputs = */             1,
            /* has_varargin = */           false
        );


    /**
     * Constructs a new instance of the <code>loadData</code> component.
     * @exception MWException An error has occurred during the function call.
     */
    public loadData() throws MWException
    {
        // Registration happens only after the superclass constructor succeeds; if the MCR cannot
        // be created, nothing is added to sInstances.
        super(LoadingMCRFactory.newInstance());
        synchronized(loadData.class) {
            // All access to sInstances locks on loadData.class because the HashSet is not
            // thread-safe.
            sInstances.add(this);
        }
    }


    /**
     * Returns a <code>MWComponentOptions</code> instance describing the
     * package to which this class belongs.
     * @param pathToComponent Path to component directory.
     * @return Constructed <code>MWComponentOptions</code> instance.
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToComponent)
    {
        // The same directory serves both as the extraction location and as the source of the CTF
        // archive.
        return new MWComponentOptions(
            new MWCtfExtractLocation(pathToComponent),
            new MWCtfDirectorySource(pathToComponent)
        );
    }


    /**
     * Constructs a new instance of the <code>loadData</code> component, using
     * the specified path to locate the CTF archive.
     * @param pathToComponent Path to component directory.
     * @exception MWException An error has occurred during the function call.
     */
    public loadData(String pathToComponent) throws MWException
    {
        // The options built here always carry a CTF source, so the factory keeps them as they are.
        super(LoadingMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
        synchronized(loadData.class) {
            sInstances.add(this);
        }
    }


    /**
     * Constructs a new instance of the <code>loadData</code> component, using
     * the specified <code>MWComponentOptions<code> instance.
     * @param componentOptions <code>MWComponentOptions</code> instance describing the package to which this class belongs.
     * @exception MWException An error has occurred during the function call.
     */
    public loadData(MWComponentOptions componentOptions) throws MWException
    {
        // Options without a CTF source fall back to the class-loader source inside the factory,
        // and the caller's object is left untouched.
        super(LoadingMCRFactory.newInstance(componentOptions));
        synchronized(loadData.class) {
            sInstances.add(this);
        }
    }


    /**
     * Disposes this component and removes it from the set of live instances.
     */
    @Override
    public void dispose()
    {
        // The finally block drops this instance from the set even when super.dispose() throws, so
        // a failed disposal is not retried by disposeAllInstances.
        try {
            super.dispose();
        } finally {
            synchronized (loadData.class) {
                sInstances.remove(this);
            }
        }
    }


    /**
     * Runs the <code>loading</code> MATLAB function as the application's
     * entry point.
     * @param args Arguments to pass to MATLAB function.
     */
    public static void main(String[] args)
    {
        try {
            MWMCR mcr = LoadingMCRFactory.newInstance();
            // Runs the function as a program; args are passed as strings, so any conversion is up
            // to the MATLAB side.
            mcr.runMain( loadData.sLoadingSignature, args);
            // Skipped if runMain throws, in which case only the stack trace is printed.
            mcr.dispose();

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Disposes all existing instances of this component.
     */
    public static void disposeAllInstances()
    {
        // The copy taken inside the lock keeps iteration valid while each dispose() removes itself
        // from sInstances; the lock is reentrant, so those removals do not deadlock.
        synchronized (loadData.class) {
            // Iterate over a copy, since dispose() removes from sInstances
            for (Disposable d : new java.util.ArrayList<Disposable>(sInstances)) {
                d.dispose();
            }
            // Clearing afterwards also drops any entry whose dispose() threw before its finally
            // block ran its removal.
            sInstances.clear();
        }
    }


    /**
     * Provides the interface for calling the <code>loading</code> MATLAB
     * function with 0 or more comma-separated inputs and 0 or more
     * comma-separated outputs.
     * @param lhs List to contain the outputs of the <code>loading</code>
     * MATLAB function, as instances of {@link com.mathworks.toolbox.javabuilder.MWArray}.
     * @param rhs List containing the inputs for the <code>loading</code>
     * MATLAB function, as instances of {@link com.mathworks.toolbox.javabuilder.MWArray}.
     * @exception MWException An error has occurred during the function
     * call.
     */
    public void loading(java.util.List lhs, java.util.List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sLoadingSignature);
    }


    /**
     * Provides the interface for calling the <code>loading</code> MATLAB
     * function with 0 or more comma-separated inputs and 0 or more
     * comma-separated outputs.
     * @param lhs List to contain the outputs of the <code>loading</code>
     * MATLAB function, as instances of {@link com.mathworks.toolbox.javabuilder.MWArray}.
     * @param rhs Array containing the inputs for the <code>loading</code>
     * MATLAB function, as instances of Java types corresponding to the
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code> subclasses.
     * @exception MWException An error has occurred during the function
     * call.
     */
    public void loading(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives a fixed-size list backed by lhs, so results written by invoke land
        // in the caller's array, which must be sized for the outputs expected.
        fMCR.invoke(java.util.Arrays.asList(lhs),
                    java.util.Arrays.asList(rhs),
                    sLoadingSignature);
    }


    /**
     * Provides the standard interface for calling the <code>loading</code>
     * MATLAB function with 0 or more comma-separated inputs and 0 or more
     * comma-separated outputs.
     * @param nlhs Number of expected outputs for the <code>loading</code>
     * MATLAB function.
     * @param rhs The inputs for the <code>loading</code> MATLAB function.
     * @return Array of length <code>nlhs</code> containing the outputs
     * for the <code>loading</code> MATLAB function, as instances of
     * {@link com.mathworks.toolbox.javabuilder.MWArray}.
     * @exception MWException An error has occurred during the function
     * call.
     */
    public Object[] loading(int nlhs, Object... rhs) throws MWException
    {
        // nlhs sets how many outputs are requested; 0 gives an empty array, and a negative value
        // throws NegativeArraySizeException before any call is made.
        Object[] lhs = new Object[nlhs];
        // getRhsCompat converts the raw arguments into the input list expected by the signature
        // (at least one input, no varargin).
        fMCR.invoke(java.util.Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sLoadingSignature),
                    sLoadingSignature);
        return lhs;
    }


}
