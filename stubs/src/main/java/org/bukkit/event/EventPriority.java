// Stand-in of the Bukkit API's event priorities, in the order that the handlers run.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
