package unnamed;

public interface vy1 extends a50 {
    float v();

    @Override
    default b50 getKey() {
        return f6.j0;
    }
}
