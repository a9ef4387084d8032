/*
 * Singleton player state that holds no data and prints as "Active".
 */
package unnamed;

public final class ActiveState implements PlayerState {
    public final static ActiveState instance = new ActiveState();

    @Override
    public final String toString(){
        return "Active";
    }
}
