/*
 * Uses the loading component as a library, local and remote: exports a loadData behind the
 * loadDataRemote interface over RMI on the loopback address, looks it up by name and calls it.
 *
 * Run after the build: java -cp target/classes examples/RemoteLoading.java <file>
 */
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import loading.loadData;
import loading.loadDataRemote;

public class RemoteLoading
{
    public static void main(String[] args) throws Exception
    {
        // Stubs handed out by the exports carry this host, so it must be the loopback address the
        // sockets below listen on.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // Binding to the loopback address keeps the registry and the exported object unreachable
        // from other hosts.
        RMIServerSocketFactory loopback =
            port -> new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT, null, loopback);

        // The server side: each call on the remote interface runs the loadData method of the
        // same name and arguments.
        loadData component = new loadData();
        InvocationHandler forward = (proxy, method, arguments) -> {
            try {
                // Each loadDataRemote method needs a loadData method with the same name and
                // parameter types.
                return loadData.class.getMethod(method.getName(), method.getParameterTypes())
                    .invoke(component, arguments);
            } catch (InvocationTargetException e) {
                // Rethrows the MWException rather than the reflection wrapper; the proxy turns it
                // into the UndeclaredThrowableException caught below.
                throw e.getCause();
            }
        };
        loadDataRemote exported = (loadDataRemote) Proxy.newProxyInstance(
            loadDataRemote.class.getClassLoader(), new Class<?>[]{loadDataRemote.class}, forward);
        // Port 0 lets the system pick a free port.
        registry.bind("loading", UnicastRemoteObject.exportObject(exported, 0, null, loopback));

        // The client side.
        loadDataRemote remote = (loadDataRemote)
            LocateRegistry.getRegistry("127.0.0.1", Registry.REGISTRY_PORT).lookup("loading");
        int status = 0;
        try {
            System.out.print(remote.loading(1, args[0])[0]);
        } catch (UndeclaredThrowableException e) {
            // An MWException of the runtime, which loadDataRemote does not declare
            System.err.println(e.getUndeclaredThrowable());
            status = 1;
        }
        // Exported objects keep the JVM running, so only System.exit ends it.
        remote.dispose();
        System.exit(status);
    }
}
