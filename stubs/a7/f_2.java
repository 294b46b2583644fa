// Stand-in for Play services Tasks (OnSuccessListener): called with the result of a successful task.
package a7;

public interface f_2 {
    void a(Object result);
}
