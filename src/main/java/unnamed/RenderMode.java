/*
 * Two render modes, TEXT and DISPLAY, plus one shared default StateEqualityPolicy built from 15.
 */
package unnamed;

public enum RenderMode {
    TEXT, DISPLAY;
    RenderMode(){
    }
    public final static StateEqualityPolicy defaultRule = new StateEqualityPolicy(15);
}
