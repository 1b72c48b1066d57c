// Stand-in for Fabric's Kit (package a.a.a.a): a library that Fabric starts, here the crash reporter com.a.a.a_2.
package a.a.a.a;

public abstract class Kit {
}
