// Stand-in for Brigadier, the command library (not served by any registry here).
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> texts) {
}
