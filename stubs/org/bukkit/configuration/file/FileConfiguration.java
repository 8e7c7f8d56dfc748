// Stand-in for the Minecraft server's FileConfiguration: flat keys, read and written as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;
	
	public FileConfiguration options(){
		return this;
	}
	
	public void copyDefaults(boolean copyDefaults){
		this.copyDefaults = copyDefaults;
	}
	
	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}
	
	public void set(String path, Object value){
		values.put(path, value);
	}
	
	private Object get(String path){
		return values.getOrDefault(path, defaults.get(path));
	}
	
	public String getString(String path){
		return Objects.toString(get(path), null);
	}
	
	public int getInt(String path){
		// A missing key throws here, unlike Bukkit's getInt, which falls back to the default value
		// or 0.
		return ((Number) get(path)).intValue();
	}
	
	public void load(File file){
		if(file.exists()){
			try(InputStream in = new FileInputStream(file)){
				Map<String, Object> read = new Yaml().load(in);
				if(read != null){
					values.putAll(read);
				}
			}catch(IOException e){
				throw new RuntimeException(e);
			}
		}
	}
	
	public void save(File file){
		if(copyDefaults){
			defaults.forEach(values::putIfAbsent);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file)){
			new Yaml(options).dump(values, out);
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
}
