#!/bin/sh
# Builds the plug-in and the Minecraft stand-in, then starts the stand-in server in run/ with the
# plug-in's jar in run/plugins/. It reads console lines (see README) until "stop" or end of input.
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests package >&2
mkdir -p run/plugins
cp plugin/target/MineNation.jar run/plugins/
cd run
exec java -jar ../stubs/target/minecraft-standin.jar
