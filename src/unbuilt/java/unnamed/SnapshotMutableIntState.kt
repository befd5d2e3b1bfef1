/*
 * Holds an Int as snapshot state in a linked chain of IntStateRecord objects headed by
 * currentRecord. Reads resolve the readable record for this object. A write skips an unchanged
 * value; otherwise it takes an overwritable record for the current snapshot under lock, stores the
 * value and then notifies the write. Merging two records succeeds only when they hold the same
 * value.
 */
package unnamed

internal abstract class SnapshotMutableIntState(
    value_: Int
) : StateObject(), IntState, MutableIntStateHolder {
    override val intValue: Int
        get() = currentRecord.readable(this).value

    override val state: StateRecord
        get() = currentRecord

    override fun policy(): MutationPolicy {
        return StateFactory.defaultPolicy()
    }

    open var currentRecord: IntStateRecord

    init {
        val value = IntStateRecord(value_)
        // when nested snapshots are allowed, link a second record with snapshot id 1 behind the first
        if (SnapshotHandle.isAllowingNested) {
            val next = IntStateRecord(value_)
            next.snapshotId = 1
            value.next = next
        }
        currentRecord = value
    }

    class IntStateRecord(initialValue: Int) : StateRecord() {
        override fun assign(value: StateRecord) {
            // Copies only the Int value from the other record, which must also be an
            // IntStateRecord.
            this.value = (value as IntStateRecord).value
        }

        var value = initialValue

        public override fun create(): StateRecord = IntStateRecord(value)
    }

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        // If current and applied both hold 5, current is kept; 5 against 7 falls through to null.
        if ((current as IntStateRecord).value == (applied as IntStateRecord).value) return current

        return null
    }

    override fun prependStateRecord(value: StateRecord) {
        currentRecord = value as IntStateRecord
    }


    override fun setIntValue(value: Int) {
        val existing = current(currentRecord) as IntStateRecord
        // Writing the value already held returns early, so no lock is taken and no write is
        // notified.
        if (existing.value == value) return
        val record = currentRecord
        var snapshot: SnapshotHandle = snapshotInitializer
        synchronized(lock) {
            snapshot = SnapshotHandle.current
            (record.overwritableRecord(this, snapshot, existing) as IntStateRecord).value = value
        }
        // Notification happens after the lock is released and uses the snapshot captured inside
        // it.
        notifyWrite(snapshot, this)
    }

    public override fun toString(): String {
        return "MutableIntState(value=${(
                current(currentRecord) as IntStateRecord
                ).value})@${hashCode()}"
    }
}
