/*
 * Implements AtomicReferenceFieldUpdater on top of Unsafe, working on one named volatile field
 * through its memory offset. The constructor resolves the offset once, and every operation passes
 * the target object and that offset to Unsafe without checking the object's class or the value's
 * type.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

/**
 * 易变对象原子引用更新器
 */
final class VolatileRefUpdater<U, M> extends AtomicReferenceFieldUpdater<U, M> {
    private final Unsafe unsafe;
    private final long fieldOffset;

    /**
     * getDeclaredField finds only fields declared by tclass itself, so an inherited field name
     * raises NoSuchFieldException.
     */
    VolatileRefUpdater(Unsafe unsafe, Class<U> tclass, String fieldName) throws NoSuchFieldException {
        Field field = tclass.getDeclaredField(fieldName);
        if (!Modifier.isVolatile(field.getModifiers())) {
            throw new IllegalArgumentException("Must be volatile");
        }
        this.unsafe = unsafe;
        this.fieldOffset = unsafe.objectFieldOffset(field);
    }

    @Override
    public boolean compareAndSet(U u, M oldV, M newV) {
        return unsafe.compareAndSwapObject(u, fieldOffset, oldV, newV);
    }

    @Override
    public void set(U u, M newV) {
        unsafe.putObjectVolatile(u, fieldOffset, newV);
    }

    @Override
    public void lazySet(U u, M newV) {
        unsafe.putOrderedObject(u, fieldOffset, newV);
    }

    @SuppressWarnings("unchecked")
    @Override
    public M get(U u) {
        return (M) unsafe.getObjectVolatile(u, fieldOffset);
    }

    @Override
    public boolean weakCompareAndSet(U u, M oldV, M newV) {
        // Uses the same strong compare-and-swap as compareAndSet.
        return unsafe.compareAndSwapObject(u, fieldOffset, oldV, newV);
    }
}
