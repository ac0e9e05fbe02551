// Replaces the dependency-injection library's "has injector" marker that the application implements.
package injector;

public interface InjectorHolder {
}
