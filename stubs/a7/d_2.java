// Stand-in for Play services Tasks (OnCompleteListener): called with the finished task.
package a7;

public interface d_2 {
    void c(i_2 task);
}
