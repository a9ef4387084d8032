package C9;

import standin.ReactPlugInPackage;

/**
 * Stand-in for a React Native plug-in package that MainApplication lists under this shortened name (the code doesn't show which library it is); see ReactPlugInPackage.
 */
public class b extends ReactPlugInPackage {
    public b() {
        super("C9.b");
    }
}
