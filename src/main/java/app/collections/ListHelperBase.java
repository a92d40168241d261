package app.collections;

import common.AbstractCollectionBase;

/**
 * Declares no members; ListCollector reaches AbstractCollectionBase through this class.
 */
public abstract class ListHelperBase extends AbstractCollectionBase {
}
