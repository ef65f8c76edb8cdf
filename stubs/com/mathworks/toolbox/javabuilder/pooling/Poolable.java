/*
 * Stand-in for the MATLAB Runtime's Java API (see README): only what the loading package calls.
 */
package com.mathworks.toolbox.javabuilder.pooling;

/**
 * A component's remote interface: its methods throw <code>java.rmi.RemoteException</code>.
 */
public interface Poolable extends java.rmi.Remote
{
}
