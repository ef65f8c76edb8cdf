package loading;

/**
 * The <code>loadDataRemote</code> interface provides remote access to the
 * MATLAB components contained in the Java package <code>loading</code>.
 */

public interface loadDataRemote extends com.mathworks.toolbox.javabuilder.pooling.Poolable
{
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
     */
    Object[] loading(int nlhs, Object... rhs) throws java.rmi.RemoteException;


    /**
     * Disposes this component.
     */
    public void dispose() throws java.rmi.RemoteException;
}
