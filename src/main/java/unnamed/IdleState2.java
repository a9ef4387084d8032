/*
 * Singleton idle player state that holds no data and prints as "Idle()".
 */
package unnamed;

public final class IdleState2 extends PlayerStateBase {
    public final static IdleState2 instance = new IdleState2();

    @Override
    public final String toString(){
        return "Idle()";
    }
}
