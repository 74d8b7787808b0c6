/*
 * Carries one report record: a name, version, path, long timestamp and StringPairs source. The
 * full constructor sets them all, the empty constructor leaves them at defaults, and no setters
 * exist.
 */
package com.dralatec.traceback.ads;

public final class ReportEntry {
	private String name;
	private String version;
	private String path;
	private long timestamp;
	private StringPairs source;
	
	
	/*
		Constructors
	 */
	public ReportEntry() {
	}
	
	public ReportEntry(String name,
			String version,
			String path,
			long timestamp,
			StringPairs source) {
		this.name = name;
		this.version = version;
		this.path = path;
		this.timestamp = timestamp;
		this.source = source;
	}
	
	
	/*
		Methods
	 */
	public final String getName() {
		return name;
	}
	
	public final String getVersion() {
		return version;
	}
	
	public final String getPath() {
		return path;
	}
	
	public final long getTimestamp() {
		return timestamp;
	}
	
	public final StringPairs getSource() {
		return source;
	}
	
}
