// Stand-in for the maker's debug library: a named action a screen offers in its debug menu.
package debug;

public abstract class DebugFunction {

    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract String call() throws Exception;
}
