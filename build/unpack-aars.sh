#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to <buildDir>/aar-files: its res/, manifest and R.txt to
# <buildDir>/aars/<name>/, its classes (classes.jar and libs/*.jar) onto the class path
# (<buildDir>/classes, or <buildDir>/test-classes for the test libraries).
set -euo pipefail
out=$1
mkdir -p "$out/aars" "$out/classes" "$out/test-classes"
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aars/$name"
  [ -f "$dir/.unpacked" ] && [ "$dir/.unpacked" -nt "$aar" ] && [ "$dir/.unpacked" -nt "$0" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  case "$name" in androidx.test.*) classes="$out/test-classes";; *) classes="$out/classes";; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    case "$name" in
      io.github.scwang90.*)   # published for the support library: jetified on the way
        rm -rf "$dir/jetified"; unzip -qq -o "$jar" -d "$dir/jetified"
        java -cp "$out/tools/*" "$(dirname "$0")/Jetify.java" "$dir/jetified"
        cp -r "$dir/jetified/." "$classes/";;
      *) unzip -qq -o "$jar" -d "$classes";;
    esac
  done
  touch "$dir/.unpacked"
done
