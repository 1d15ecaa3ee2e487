{"width": 320, "height": 480,
 "views": [
  {"name": "lbltitle", "type": "Label", "left": 10, "top": 10, "width": 300, "height": 50, "text": "", "textSize": 18, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "sv1", "type": "ScrollView", "left": 10, "top": 70, "width": 300, "height": 400, "innerHeight": 400, "color": "#FF2E5E3E"}
 ]}
