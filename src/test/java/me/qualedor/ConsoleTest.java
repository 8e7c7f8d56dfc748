/*
 * Base for tests that drive the stub server with console lines and check what it prints. Each test
 * starts with no config.yml and with System.out redirected into a buffer, and run returns only
 * what its own lines printed.
 */
package me.qualedor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.yaml.snakeyaml.Yaml;

public abstract class ConsoleTest {
	
	protected final Server server = new Server();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream systemOut = System.out;
	
	@BeforeEach
	void start() throws Exception {
		// Removing the file means onEnable never sees values left behind by an earlier test.
		new File("plugins/LifeSaver/config.yml").delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.start();
	}
	
	@AfterEach
	void stop(){
		server.stop();
		System.setOut(systemOut);
	}
	
	protected static Map<String, Object> config() throws Exception {
		try(InputStream in = new FileInputStream("plugins/LifeSaver/config.yml")){
			return new Yaml().load(in);
		}
	}
	
	protected String run(String... lines) throws Exception {
		out.reset();
		for(String line : lines){
			server.run(line);
		}
		return out.toString("UTF-8");
	}
}
