// Replacement for the ride-hailing backend, which can't be had here (see StubServer).
// One endpoint: computes the answer's data from the call and the server's state, or throws
// ApiError. Runs with the state locked.
package anda.travel.stubserver;

public interface Route {

    Object handle(Call call);
}
