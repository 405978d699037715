package app.core;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.stream.Stream;

/**
 * Many members come in pairs: one returns TreeNode and a sibling overrides a supertype method and
 * keeps the k33, g33, b33 or i73 return type, so changing either half changes only that half.
 */
public interface TreeNode extends c53, k33 {
	TreeNode withFlags(boolean overwrite, boolean activeFlags);

	/**
	 * Counterpart of withFlags that returns the supertype's k33 type rather than TreeNode.
	 */
	@Override
	k33 withFlagsView(boolean overwrite, boolean activeFlags);

	TreeNode[] getChildren();

	TreeNode getChildAt(int index);

	String getTypeName();

	TreeNode withChildrenFlag(boolean activateChildren);

	@Override
	k33 withChildrenView(boolean activateChildren);

	Iterator<? extends TreeNode> childIterator();

	String getLabel();

	TreeNode copyNode();

	@Override
	k33 asTextView();

	/**
	 * Callers must handle the checked e43; getTextFor declares the same exception.
	 */
	String getText() throws e43;

	TreeNode withoutChildren();

	@Override
	k33 asEmptyView();

	i73<? extends TreeNode> childSpliterator();

	TreeNode withIndexFlag(int indexActual, boolean deactivate);

	@Override
	k33 withIndexView(int indexActual, boolean deactivate);

	/**
	 * Deprecated together with its override withLegacyView; the two are kept in step.
	 */
	@Deprecated
	TreeNode withLegacyFlag(boolean deactivate);

	@Override
	@Deprecated
	k33 withLegacyView(boolean deactivate);

	@Override
	i73<? extends TreeNode> spliteratorView();

	boolean hasChildAt(int index);

	@Override
	g33 getItemView(int indexItem);

	x33 getAttribute(int index);

	t73 findChild(x33.c typePlatform);

	TreeNode getParentNode();

	BigInteger getBigValue();

	@Override
	Iterator<? extends TreeNode> iterateChildren();

	boolean isIndexSet(int index);

	TreeNode getRoot();

	String getSource();

	TreeNode withMeta();

	@Override
	i33 getPairView(int indexSlot);

	y33 getSlot(int index);

	Iterator<? extends y33[]> getSlotPairs();

	Iterator<? extends TreeNode> childrenAt(int index);

	x33 getOffset(int offsetParentBased);

	TreeNode nodeAt(int index);

	BigInteger getBigCount();

	@Override
	Iterator<? extends TreeNode> iterateNodes();

	TreeNode getNextNode();

	@Override
	i73<? extends TreeNode> spliteratorNodes();

	String getKeyName();

	TreeNode getSibling();

	@Override
	g33 getRangeView(int indexStart, int indexPastEnd);

	x33 getRange(int indexStart, int indexPastEnd);

	x33 getHeader();

	@Override
	Stream<? extends TreeNode> streamChildren();

	TreeNode withOrder();

	@Override
	i33[] getPairs();

	y33[] getSlots();

	String getValueName();

	Iterator<? extends TreeNode> iterateParents();

	@Override
	g33 getFirstItemView();

	x33 getFirstSlot();

	@Override
	Stream<? extends TreeNode> streamSiblings();

	TreeNode[] getCopies();

	x33 getFooter();

	TreeNode copyWithMark();

	@Override
	b33 getStyle();

	@Override
	k33 asStyleView();

	@Override
	g73<? extends TreeNode, ? extends y33[]> getEntries();

	TreeNode copyWithLabel();

	@Override
	b33 getMarkup();

	@Override
	k33 getMarkupView();

	@Override
	Stream<? extends y33[]> streamPairs();

	String getTextFor(boolean path) throws e43;

	/**
	 * Unlike nodeAt, this variant declares the checked j43.
	 */
	TreeNode getNodeOrThrow(int index) throws j43;

	TreeNode copyWithHint();

	@Override
	b33 getHint();

	@Override
	k33 getHintView();

	TreeNode copyWithVisible(boolean visible);

	@Override
	b33 getVisibility(boolean visible);

	@Override
	k33 withVisibleView(boolean visible);

	Stream<? extends TreeNode> streamNodes();

	@Override
	Iterator<? extends TreeNode> iterator();

	@Override
	Iterator<? extends y33[]> iteratePairs();

	String getPath();

	@Override
	Iterable<? extends TreeNode> asIterable();

	/**
	 * Declares no checked exception, while withLengthView below declares n33.
	 */
	TreeNode withLength(long length);

	/**
	 * Callers holding only the supertype type must handle n33.
	 */
	@Override
	k33 withLengthView(long length) throws n33;

	boolean isEmpty();

	boolean isLeaf();

	TreeNode withDepth(int countSubChild);

	@Override
	k33 withDepthView(int countSubChild);

	String getName();

	TreeNode copyWithOwner();

	@Override
	k33 getOwnerView();

	u33.b getPosition();

	i73<? extends TreeNode> getIterator(int index);

	TreeNode withCount(int countSiblings);

	@Override
	k33 withCountView(int countSiblings);

	String getQuery();

	TreeNode getSibling2();

	x33 getSlotOrFlag(int index, boolean c);

	/**
	 * Returns a raw g73, unlike the typed getEntries.
	 */
	@Override
	g73 spliterator();

	@Override
	i73<? extends TreeNode> nodeSpliterator();

	@Override
	Stream<? extends TreeNode> stream();

	TreeNode copyWithTag();

	@Override
	k33 getSizeView();

	/**
	 * Declares no checked exception, while withSizeView below declares n33.
	 */
	TreeNode withSize(long size);

	@Override
	k33 withSizeView(long size) throws n33;

	String getDescription(x33.e maxDepth);

	@Override
	d33 getTreeView();

	@Override
	w33<?, ?, ?, ?, ?> getWalker();

	Stream<? extends TreeNode> streamFrom(int dimension);

	@Deprecated
	TreeNode copyLegacy();

	@Override
	@Deprecated
	k33 getLegacyView();

	TreeNode getLast();

	x33 getItemAt(int index);

	TreeNode withIndexedFlag(int indexActual, boolean deactivate);

	@Override
	k33 withIndexedView(int indexActual, boolean deactivate);

	@Deprecated
	TreeNode withLegacyCount(int deactivate);

	@Override
	@Deprecated
	k33 withLegacyCountView(int deactivate);

	TreeNode getFirst();

	String getTitle();
}
