// Stand-in for Play Core in-app update (InstallStateUpdatedListener): told each install state.
package n8;

public interface a_2 {
    void a(l8.b_2 state);
}
