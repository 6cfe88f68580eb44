/*
 * Shows VPN servers from a separately set search result list instead of the base items, and marks
 * the one whose name matches the connected server. setSearchedList and setConnectedServerName must
 * both run before the list is counted or bound, because both fields are lateinit.
 */
package com.calnelin.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.cyvano.vpn.sdk.model.VpnPop
import com.calnelin.base.BaseBindingAdapter
import com.calnelin.base.BaseBindingViewHolder
import com.calnelin.databinding.ItemServerListBinding

class ServerListAdapter : BaseBindingAdapter<VpnPop>() {

    private lateinit var connectedServerName: String
    private lateinit var searchedList:ArrayList<VpnPop>

    fun setSearchedList(list:List<VpnPop>){
        // The list passed in must really be an ArrayList, or this cast throws ClassCastException.
        searchedList = list as ArrayList<VpnPop>
    }

    fun getSearchedList():List<VpnPop>{
        return searchedList
    }

    override fun bind(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        return ItemServerListBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        val binding = holder.binding as ItemServerListBinding
        // Country and city are joined with no separator and compared ignoring case, so Spain plus
        // Madrid matches spainmadrid.
        val itemName = StringBuilder();
        itemName.append(searchedList[position].country).append(searchedList[position].city)
        binding.apply {
            vpnPop = searchedList[position]
            isConnectedServer = connectedServerName.equals(itemName.toString(),true)
        }
    }

    fun setConnectedServerName(serverName: String) {
        connectedServerName = serverName
    }

    override fun getItemCount(): Int {
        return searchedList.size
    }

}
