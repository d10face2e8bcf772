/* Stand-in for the game server API. */
package org.bukkit.block;

public class BlockState {
}
