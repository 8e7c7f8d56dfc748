package me.qualedor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

public abstract class ConsoleTest {
	
	protected final Server server = new Server();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream systemOut = System.out;
	
	@BeforeEach
	void start() throws Exception {
		new File("plugins/LifeSaver/config.yml").delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.start();
	}
	
	@AfterEach
	void stop(){
		server.stop();
		System.setOut(systemOut);
	}
	
	protected String run(String... lines) throws Exception {
		out.reset();
		for(String line : lines){
			server.run(line);
		}
		return out.toString("UTF-8");
	}
}
