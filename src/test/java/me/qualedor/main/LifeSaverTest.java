package me.qualedor.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.util.Map;

import me.qualedor.ConsoleTest;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class LifeSaverTest extends ConsoleTest {
	
	static Map<String, Object> config() throws Exception {
		try(InputStream in = new FileInputStream("plugins/LifeSaver/config.yml")){
			return new Yaml().load(in);
		}
	}
	
	@Test
	void enableWritesEveryDefaultWithTheFirstWorldsSpawn() throws Exception {
		Map<String, Object> config = config();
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
		server.stop();
		assertEquals(-20, config().get("LowestLevel"));
		assertEquals(1, config().size());
	}
}
