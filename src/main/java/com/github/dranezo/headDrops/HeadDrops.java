/*
 * Adds a player head carrying the dead player's profile to that player's death drops. On enable,
 * the plugin registers itself as the event listener and starts bStats metrics reporting.
 */
package com.github.dranezo.headDrops;

import com.github.dranezo.headDrops.bstats.Metrics;

import io.papermc.paper.datacomponent.DataComponentTypes;
import io.papermc.paper.datacomponent.item.ResolvableProfile;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class HeadDrops extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        PluginManager pm = getServer().getPluginManager();

        // The plugin instance is also the listener, so onPlayerDeath receives events only after
        // this registration.
        pm.registerEvents(this, this);

        int pluginId = 31288;

        // The Metrics object is not stored; it is created only for what its constructor does.
        new Metrics(this, pluginId);
    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event){
        Player player = event.getPlayer();

        // A fresh single head is created for each death, so no state is shared between events.
        ItemStack itemStack = ItemStack.of(Material.PLAYER_HEAD);

        //get ResolvableProfile from player.
        ResolvableProfile profile = ResolvableProfile.resolvableProfile(player.getPlayerProfile());

        //add head profile to itemStack
        itemStack.setData(DataComponentTypes.PROFILE, profile);

        // The head goes into the event's drop list, so it is dropped alongside the player's other
        // drops.
        event.getDrops().add(itemStack);
    }

}
