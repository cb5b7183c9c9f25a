package unnamed;

public final class np2 extends op1 {

    public static final np2 c = new np2(op2.a);

    @Override
    public final int d(Object obj) {
        lp2 array = (lp2) obj;
        short[] values = array.e;
        return values.length;
    }

    @Override
    public final void f(zu compositeDecoder, int index, Object obj) {
        mp2 builder = (mp2) obj;
        builder.getClass();
        short element = compositeDecoder.e(b, index).z();
        mp1.c(builder);
        // Writes at b and then advances it, so b counts the stored elements. mp1.c runs before
        // every write.
        builder.a[builder.b++] = element;
    }

    @Override
    public final Object g(Object obj) {
        short[] collection = ((lp2) obj).e;
        mp2 builder = new mp2();
        // The builder starts from the existing array and its full length.
        builder.a = collection;
        builder.b = collection.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object j() {
        // Empty array used as the starting value.
        short[] shortArray = new short[0];
        return new lp2(shortArray);
    }

    @Override
    public final void k(av compositeEncoder, Object obj, int size) {
        short[] arr = ((lp2) obj).e;
        compositeEncoder.getClass();
        // Writes only the first size elements; size must not exceed the array length.
        for (int i = 0; i < size; i++) {
            ArrayTypeDescriptor descriptor = this.b;
            ((wa2) compositeEncoder).u(descriptor, i).h(arr[i]);
        }
    }

    public np2(ax0 elementSerializer) {
        super(elementSerializer);
    }
}
