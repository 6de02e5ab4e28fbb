// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// Starts the replacement server for manual use and waits until the process is stopped:
//   java -cp target/test-classes:target/classes:<test classpath> anda.travel.stubserver.ServerMain [httpPort tcpPort]
package anda.travel.stubserver;

public class ServerMain {

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : StubServer.HTTP_PORT;
        int tcpPort = args.length > 1 ? Integer.parseInt(args[1]) : StubServer.TCP_PORT;
        StubServer server = new StubServer(httpPort, tcpPort).setVerbose(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("replacement server: HTTP " + server.baseUrl() + "  TCP " + server.socketAddress()
                + "  (Ctrl-C stops it)");
        Thread.currentThread().join();
    }
}
