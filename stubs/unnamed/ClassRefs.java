// Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass (a class's KClass) under the name the code
// uses; qualifiedName() is KClass.qualifiedName.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    public final KClass<?> kClass;

    private ClassRefs(KClass<?> kClass) {
        this.kClass = kClass;
    }

    public static ClassRefs of(Class<?> type) {
        return new ClassRefs(Reflection.getOrCreateKotlinClass(type));
    }

    public String qualifiedName() {
        return kClass.getQualifiedName();
    }
}
