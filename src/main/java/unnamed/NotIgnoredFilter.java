/*
 * A JGit tree filter that drops entries the working-tree iterator at a given walk index marks as
 * ignored, passing everything else through.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

/**
 * Keeps only entries that the working-tree iterator at treeIdx does not ignore.
 */
@SuppressWarnings("WeakerAccess")
public class NotIgnoredFilter extends TreeFilter {
	@SuppressWarnings("WeakerAccess")
	public NotIgnoredFilter(int idx) {
		treeIdx = idx;
	}

	@Override
	public boolean include(final TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
		final WorkingTreeIterator workingTreeIterator = walker.getTree(treeIdx, WorkingTreeIterator.class);
		// 不在工作树中的条目也放行
		return workingTreeIterator == null || !workingTreeIterator.isEntryIgnored();
	}

	@Override
	public String toString() {
		return "NotIgnored(" + treeIdx + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Reports that this filter does not require the walk to recurse into subtrees.
	 */
	@Override
	public boolean shouldBeRecursive() {
		return false;
	}

	/**
	 * Returns itself instead of a copy; the only state is a final index, so one instance can be
	 * shared between walks.
	 */
	@Override
	public TreeFilter clone() {
		return this;
	}

	private final int treeIdx;
}
