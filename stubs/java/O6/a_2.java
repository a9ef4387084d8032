package O6;

import standin.ReactPlugInPackage;

/**
 * Stand-in for a React Native plug-in package that MainApplication lists under this shortened name (the code doesn't show which library it is); see ReactPlugInPackage.
 */
public class a_2 extends ReactPlugInPackage {
    public a_2() {
        super("O6.a_2");
    }
}
