/*
 * Enables Main with an empty temporary config, then expects dispatch to cancel /pl, /help and /Ver
 * for a plain player but pass /cb, and /pl from an op or bypass holder.
 */
package me.brivatra.cb;

import org.bukkit.entity.Player;

public class MainTest {
	public void testBlocksPlainPlayersOnly() throws Exception {
		Main plugin = new Main();
		plugin.enable(java.io.File.createTempFile("config", ".yml"));
		Player steve = new Player("Steve");
		assert !plugin.dispatch(steve, "/pl");
		assert !plugin.dispatch(steve, "/help");
		assert !plugin.dispatch(steve, "/Ver");
		assert plugin.dispatch(steve, "/cb");
		assert plugin.dispatch(new Player("Alex", "op"), "/pl");
		assert plugin.dispatch(new Player("Bob", "commandblocker.bypass"), "/pl");
	}
}
