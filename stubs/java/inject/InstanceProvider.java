// Replaces the injection library's provider interface, bundled under a renamed package.
package inject;

/** Gives an instance each time it is asked. */
public interface InstanceProvider {
    Object get();
}
