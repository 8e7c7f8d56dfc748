/*
 * Checks the config.yml the plugin writes when enabled and what disabling leaves in it.
 */
package me.qualedor.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileWriter;
import java.io.Writer;
import java.util.Map;

import me.qualedor.ConsoleTest;

import org.junit.jupiter.api.Test;

class LifeSaverTest extends ConsoleTest {
	
	@Test
	void enableWritesEveryDefaultWithTheFirstWorldsSpawn() throws Exception {
		Map<String, Object> config = config();
		// Ten keys are written, and Spawn comes from the world's spawn at 0,64,0.
		assertEquals(10, config.size());
		assertEquals(-5, config.get("LowestLevel"));
		assertEquals("&e&lLifeSaver", config.get("LifeSaver"));
		assertEquals("world,0,64,0,0.0,0", config.get("Spawn"));
	}
	
	@Test
	void disableKeepsWhatTheFileSays() throws Exception {
		try(Writer out = new FileWriter("plugins/LifeSaver/config.yml")){
			out.write("LowestLevel: -20\n");
		}
		// Disabling must leave the hand-edited file as it is instead of writing back the ten
		// values from enable.
		server.stop();
		Map<String, Object> config = config();
		assertEquals(-20, config.get("LowestLevel"));
		assertEquals(1, config.size());
	}
}
