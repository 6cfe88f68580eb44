/*
 * Empty usage record: every counter reads zero and the timestamp is 0, so it equals any record
 * holding those same values.
 */
package com.cyvano.vpn.core.data

import com.cyvano.vpn.module.common.api.IVpnDataTransferred

class NullDataUsageRecord : DataUsageRecord(NULL_TRANSFER_RECORD, 0) {
    companion object {
        /**
         * One zero reader is shared by all instances.
         */
        private val NULL_TRANSFER_RECORD : IVpnDataTransferred = NullDataTransferRecord()
    }

    private class NullDataTransferRecord : IVpnDataTransferred {
        override val down: Long
            get() = 0L
        override val up: Long
            get() = 0L
        override val downDiff: Long
            get() = 0L
        override val upDiff: Long
            get() = 0L
    }
}
