package app.core;

import java.math.BigInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

public class SplitNodeSpliterator<T extends b33>
		extends r43.a<T, T>
		implements i73<T> {

	public SplitNodeSpliterator(
			final T deep,
			final Predicate<r43.e<T, T>> f,
			final r43.d<T, T> r,
			final Function<T, BigInteger> bignodes,
			final Predicate<T> jumps,
			final ToLongFunction<T> lengthPick) {
		super(deep, f, r,
				bignodes, jumps, lengthPick
		);
	}

	public SplitNodeSpliterator(
			final T deep,
			final Predicate<r43.e<T, T>> f,
			final r43.d<T, T> r,
			final boolean parallel,
			final Function<T, BigInteger> bignodes,
			final Predicate<T> match,
			final ToLongFunction<T> evens) {
		// This constructor always passes false for the super flag that follows parallel.
		super(deep, f, r,
				parallel, false, bignodes, match, evens);
	}

	@Override
	public SplitNodeSpliterator<T> copyWith(
			final T parent,
			final boolean addFirst,
			final Function<T, BigInteger> tryable,
			final Predicate<T> third,
			final ToLongFunction<T> childWeights) {
		// Copies share this.s and this.k with the source; only the node, flag and functions are
		// replaced.
		return new SplitNodeSpliterator<>(
				parent, this.s, this.k, addFirst, tryable, third, childWeights);
	}

	@Override
	public SplitNodeSpliterator<T> trySplit() {

		// The cast holds only if super.trySplit returns null or an instance of this class.
		return (SplitNodeSpliterator<T>) super.trySplit();
	}
}
