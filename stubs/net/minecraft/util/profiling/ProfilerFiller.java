// Stands in for the game's ProfilerFiller: the profiler handed to reload listeners.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
