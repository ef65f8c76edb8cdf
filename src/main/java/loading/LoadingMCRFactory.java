package loading;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The <code>LoadingMCRFactory</code> class provides a static factory method,
 * <code>newInstance</code>, that constructs <code>MCR</code> instances.
 *
 * @see com.mathworks.toolbox.javabuilder.internal.MWMCR
 */

public class LoadingMCRFactory
{
    // Component name, component identifier and default component options
    //
    private static final String sComponentName =
        "loading";
    /**
     * The identifier pairs the component name with a fixed suffix and must stay unchanged for the
     * runtime to match this component.
     */
    private static final String sComponentId =
        "loading_68D4FD5C247BF90E8967E395D3973328";
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(
                LoadingMCRFactory.class)
        );


    // Private constructor to prevent instantiation
    //
    private LoadingMCRFactory() {
        // Do not instantiate
    }


    /**
     * Constructs a new instance of the <code>MWMCR</code> class using the
     * supplied component options. If the options carry no CTF source, the
     * default one is used.
     *
     * @param componentOptions   MWComponentOptions for this MCR instance
     * @return                   new <code>MWMCR</code> instance
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions)
            throws MWException
    {
        // A null CTF source means the caller gave no archive location; the class-loader source
        // from the defaults is substituted so the archive bundled with this class is found.
        if (null == componentOptions.getCtfSource()) {
            // The caller's options are copied before setCtfSource, so the object passed in is
            // never modified.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(
                sDefaultComponentOptions.getCtfSource());
        }

        // The MCR is bound to this component's name and identifier; the int array is passed
        // through unchanged with every instance.
        return MWMCR.newInstance(
            componentOptions,
            LoadingMCRFactory.class, sComponentName, sComponentId,
            new int[]{9,2,0}
        );
    }


    /**
     * Constructs a new instance of the <code>MWMCR</code> class.
     *
     * @return  new <code>MWMCR</code> instance
     */
    public static MWMCR newInstance() throws MWException
    {
        // Uses options that extract the archive to the cache and read it through this class's
        // class loader.
        return newInstance(sDefaultComponentOptions);
    }

}
