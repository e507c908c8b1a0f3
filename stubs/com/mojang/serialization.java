// Stand-in for DataFixerUpper's codecs that the mod uses, types only; a package is a class here.
package com.mojang;

import java.util.function.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class serialization {
public static class Codec<A> {
    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(); }
}

public static class MapCodec<A> {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(); }
}

public static class codecs {
public static class RecordCodecBuilder<O, F> {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(); }
    }

    public static class P2<O, A, B> {
        /**
         * The constructor is ignored, so the codec never builds or reads a record, unlike
         * DataFixerUpper's.
         */
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) { return new Codec<>(); }
    }
}
}
}
