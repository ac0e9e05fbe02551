// Stand-in for the remote-config client; the app calls none of its members.
package config;

public final class ConfigStore {
}
